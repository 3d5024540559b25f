package com.xk72.charles.gui.transaction.viewers.json;

import java.util.ArrayList;
import java.util.List;

import org.jdesktop.swingx.treetable.DefaultTreeTableModel;
import org.json.JSONObject;

public class JsonObjectNode extends JsonNode {

  JsonObjectNode(DefaultTreeTableModel model, String name, JSONObject json) {
    super(model, name);
    for (String key : json.keySet()) {
      add(of(model, key, json.get(key)));
    }
  }

  /**
   * Appends a property under the name, or under a free one where it is null or taken.
   */
  public void addProperty(String name, Object value) {
    insert(name, value, getChildCount());
  }

  void insert(String name, Object json, int index) {
    List<String> keys = new ArrayList<>();
    for (int i = 0; i < getChildCount(); i++) {
      keys.add((String) getChildAt(i).getUserObject());
    }
    super.insert(JsonKeys.uniqueKey(name, keys.iterator()), json, index);
  }
}
