/*
 * Leaf node of a JSON primitive, whose Value column shows the stored value where container nodes
 * show an empty string.
 */
package com.xk72.charles.gui.transaction.viewers.json;

import org.jdesktop.swingx.treetable.DefaultTreeTableModel;

public class JsonValueNode extends JsonNode {

  private final Object value;

  JsonValueNode(DefaultTreeTableModel model, String name, Object value) {
    super(model, name);
    this.value = value;
  }

  public Object getValue() {
    return value;
  }

  /**
   * Column 0 returns the node itself, so the table shows its name or [index].
   */
  public Object getValueAt(int column) {
    return column == 0 ? this : value;
  }
}
