package com.xk72.charles.gui.transaction.viewers.json;

import org.jdesktop.swingx.treetable.DefaultMutableTreeTableNode;
import org.jdesktop.swingx.treetable.DefaultTreeTableModel;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A node of the tree of a JSON value, its user object the property name. Every change goes through
 * the model, so the table shows it at once.
 */
public abstract class JsonNode extends DefaultMutableTreeTableNode {

  final DefaultTreeTableModel model;

  JsonNode(DefaultTreeTableModel model, String name) {
    super(name);
    this.model = model;
  }

  /**
   * Builds the node of a JSON value, with its children.
   */
  public static JsonNode of(DefaultTreeTableModel model, String name, Object json) {
    if (json instanceof JSONObject) {
      return new JsonObjectNode(model, name, (JSONObject) json);
    }
    if (json instanceof JSONArray) {
      return new JsonArrayNode(model, name, (JSONArray) json);
    }
    return new JsonValueNode(model, name, json);
  }

  public JsonNode getParent() {
    return (JsonNode) super.getParent();
  }

  public int getIndex() {
    return getParent().getIndex(this);
  }

  public int getColumnCount() {
    return 2;
  }

  public Object getValueAt(int column) {
    return column == 0 ? this : "";
  }

  public String toString() {
    return getParent() instanceof JsonArrayNode ? "[" + getIndex() + "]" : (String) getUserObject();
  }

  /**
   * Adds a child built from the JSON value at the index.
   */
  void insert(String name, Object json, int index) {
    model.insertNodeInto(of(model, name, json), this, index);
  }

  public void insertBefore(Object json) {
    getParent().insert(null, json, getIndex());
  }

  public void insertAfter(Object json) {
    getParent().insert(null, json, getIndex() + 1);
  }

  public void moveUp() {
    move(getIndex() - 1);
  }

  public void moveDown() {
    move(getIndex() + 1);
  }

  private void move(int index) {
    JsonNode parent = getParent();
    remove();
    model.insertNodeInto(this, parent, index);
  }

  public void remove() {
    model.removeNodeFromParent(this);
  }
}
