/*
 * Builds the right-click menu for a JSON tree-table editor, choosing its entries from the row
 * under the mouse and that row's parent node. prepare finds the clicked node, or none when the
 * click misses a row or comes from another component, then adds add, insert, move, convert and
 * delete actions. Each action captures the node and changes it directly when chosen. addMenu
 * builds the add submenus for array and object containers, and two factory methods create the new
 * containers every action inserts.
 */
package com.xk72.charles.gui.transaction.editors.json;

import com.xk72.charles.gui.lib.treetable.JTreeTable;
import com.xk72.charles.gui.transaction.popups.TransactionViewerPopupMenu;
import com.xk72.charles.gui.transaction.viewers.json.JsonArrayNode;
import com.xk72.charles.gui.transaction.viewers.json.JsonKeys;
import com.xk72.charles.gui.transaction.viewers.json.JsonNode;
import com.xk72.charles.gui.transaction.viewers.json.JsonObjectNode;
import com.xk72.charles.gui.transaction.viewers.json.JsonValueNode;
import com.xk72.charles.model.Transaction;
import com.xk72.jxSe.EditableJSONObject;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.JMenu;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSONEditorPopupMenu extends TransactionViewerPopupMenu {

  /**
   * Its tree model root and column-0 cell values are read as JsonNode, and its tree-table model is
   * cast to JSONEditorTreeTableModel by the convert actions.
   */
  final JTreeTable table;

  public JSONEditorPopupMenu(Transaction transaction, JTreeTable table) {
    super(transaction);
    this.table = table;
  }

  protected void prepare(MouseEvent e) {
    final JsonNode root = (JsonNode) table.getTree().getModel().getRoot();
    final JsonNode n;
    final JsonNode parent;
    // Events from another source, or clicks below the last row where rowAtPoint returns -1, are
    // treated as targeting the root with no selected node.
    if (e.getSource() == table) {
      final Point point = e.getPoint();
      final int row = table.rowAtPoint(point);
      if (row < 0) {
        n = null;
        parent = root;
      } else {
        // Column 0 holds the node itself; for a top-level row the parent is the root, which
        // enables the Add Top-Level menu below.
        n = (JsonNode) table.getValueAt(row, 0);
        parent = n.getParent();
      }
    } else {
      n = null;
      parent = root;
    }

    if (parent == root) {
      addMenu("Add Top-Level", root);
    }
    // With no selected node this adds nothing, because instanceof is false for null; it also adds
    // nothing for a value node.
    addMenu("Add", n);

    // Inserting needs a containing array or object to give the node a position; new primitives
    // start as JSONObject.NULL.
    if (n != null && (parent instanceof JsonArrayNode || parent instanceof JsonObjectNode)) {
      JMenu subMenu = new JMenu("Insert Before");
      subMenu.add(new JSONEditorAction("New Primitive") {
        public void doAction(ActionEvent e) {
          n.insertBefore(JSONObject.NULL);
        }
      });
      subMenu.add(new JSONEditorAction("New Object") {
        public void doAction(ActionEvent e) {
          n.insertBefore(newJSONObject());
        }
      });
      subMenu.add(new JSONEditorAction("New Array") {
        public void doAction(ActionEvent e) {
          n.insertBefore(newJSONArray());
        }
      });
      add(subMenu);

      subMenu = new JMenu("Insert After");
      subMenu.add(new JSONEditorAction("New Primitive") {
        public void doAction(ActionEvent e) {
          n.insertAfter(JSONObject.NULL);
        }
      });
      subMenu.add(new JSONEditorAction("New Object") {
        public void doAction(ActionEvent e) {
          n.insertAfter(newJSONObject());
        }
      });
      subMenu.add(new JSONEditorAction("New Array") {
        public void doAction(ActionEvent e) {
          n.insertAfter(newJSONArray());
        }
      });
      add(subMenu);
    }

    // Reordering applies only to array elements: index 0 gets no Move Up, and the last element
    // gets no Move Down, e.g. with 3 children index 2 gives 2 + 1 == 3, so no Move Down is
    // offered.
    if (n != null && parent instanceof JsonArrayNode) {
      if (n.getIndex() != 0) {
        add(new JSONEditorAction("Move Up") {
          public void doAction(ActionEvent ae) {
            n.moveUp();
          }
        });
      }
      if (n.getIndex() + 1 != parent.getChildCount()) {
        add(new JSONEditorAction("Move Down") {
          public void doAction(ActionEvent ae) {
            n.moveDown();
          }
        });
      }
    }

    if (parent instanceof JsonValueNode) {
      // Replace the primitive root value with a container holding it
      add(new JSONEditorAction("Convert to Object") {
        public void doAction(ActionEvent e) {
          Object value = ((JsonValueNode) parent).getValue();
          JSONObject jsonObject = newJSONObject();
          // The new object has no keys yet, so uniqueKey receives an empty key set and the old
          // value becomes its only property.
          jsonObject.put(JsonKeys.uniqueKey(null, jsonObject.keys()), value);
          ((JSONEditorTreeTableModel) table.getTreeTableModel()).setValue(jsonObject);
        }
      });
      add(new JSONEditorAction("Convert to Array") {
        public void doAction(ActionEvent e) {
          Object value = ((JsonValueNode) parent).getValue();
          JSONArray jsonArray = newJSONArray();
          // The old primitive becomes element 0 of the empty array, and setValue swaps the whole
          // tree content for it.
          jsonArray.put(0, value);
          ((JSONEditorTreeTableModel) table.getTreeTableModel()).setValue(jsonArray);
        }
      });
    } else if (n != null) {
      // Delete is only offered when the parent is not a value node, so the single primitive root
      // can only be converted, not removed.
      add(new JSONEditorAction("Delete") {
        public void doAction(ActionEvent e) {
          n.remove();
        }
      });
    }
  }

  /**
   * The title gets " Element" for arrays and " Property" for objects; any other node type, or
   * null, adds no menu.
   */
  private void addMenu(String title, final JsonNode n) {
    if (n instanceof JsonArrayNode) {
      JMenu subMenu = new JMenu(title + " Element");
      subMenu.add(new JSONEditorAction("New Primitive") {
        public void doAction(ActionEvent e) {
          ((JsonArrayNode) n).addElement(JSONObject.NULL);
        }
      });
      subMenu.add(new JSONEditorAction("New Object") {
        public void doAction(ActionEvent e) {
          ((JsonArrayNode) n).addElement(newJSONObject());
        }
      });
      subMenu.add(new JSONEditorAction("New Array") {
        public void doAction(ActionEvent e) {
          ((JsonArrayNode) n).addElement(newJSONArray());
        }
      });
      add(subMenu);
    } else if (n instanceof JsonObjectNode) {
      JMenu subMenu = new JMenu(title + " Property");
      subMenu.add(new JSONEditorAction("New Primitive") {
        public void doAction(ActionEvent e) {
          ((JsonObjectNode) n).addProperty(null, JSONObject.NULL);
        }
      });
      subMenu.add(new JSONEditorAction("New Object") {
        public void doAction(ActionEvent e) {
          ((JsonObjectNode) n).addProperty(null, newJSONObject());
        }
      });
      subMenu.add(new JSONEditorAction("New Array") {
        public void doAction(ActionEvent e) {
          ((JsonObjectNode) n).addProperty(null, newJSONArray());
        }
      });
      add(subMenu);
    }
  }

  /**
   * Every object created through this menu comes from here, so all inserted objects share this one
   * type.
   */
  final JSONObject newJSONObject() {
    return new EditableJSONObject();
  }

  final JSONArray newJSONArray() {
    return new JSONArray();
  }

}
