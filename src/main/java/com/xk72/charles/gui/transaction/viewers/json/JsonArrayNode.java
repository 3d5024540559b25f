/*
 * Tree node of a JSON array: one unnamed child per element, in order, so each child shows as
 * [index].
 */
package com.xk72.charles.gui.transaction.viewers.json;

import org.jdesktop.swingx.treetable.DefaultTreeTableModel;
import org.json.JSONArray;

public class JsonArrayNode extends JsonNode {

  JsonArrayNode(DefaultTreeTableModel model, String name, JSONArray json) {
    super(model, name);
    for (Object value : json) {
      add(of(model, null, value));
    }
  }

  public void addElement(Object value) {
    // Appending goes through the model, so the table shows the new last element.
    insert(null, value, getChildCount());
  }
}
