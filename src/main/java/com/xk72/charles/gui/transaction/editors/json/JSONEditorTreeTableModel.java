package com.xk72.charles.gui.transaction.editors.json;

import com.xk72.charles.gui.transaction.viewers.json.JsonNode;

import java.util.Arrays;

import org.jdesktop.swingx.treetable.DefaultTreeTableModel;

/**
 * The tree of a JSON value, with columns Name and Value.
 */
public class JSONEditorTreeTableModel extends DefaultTreeTableModel {

  public JSONEditorTreeTableModel(Object json) {
    super(null, Arrays.asList("Name", "Value"));
    setValue(json);
  }

  /**
   * Replaces the whole tree with one built from the JSON value.
   */
  public void setValue(Object json) {
    setRoot(JsonNode.of(this, null, json));
  }
}
