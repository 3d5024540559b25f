package com.xk72.charles.gui.lib.treetable;

import javax.swing.JTree;

import org.jdesktop.swingx.JXTreeTable;
import org.jdesktop.swingx.treetable.TreeTableModel;

/**
 * A tree table with its root hidden.
 */
public class JTreeTable extends JXTreeTable {

  public JTreeTable(TreeTableModel model) {
    super(model);
  }

  /**
   * The tree that draws the hierarchical column.
   */
  public JTree getTree() {
    return (JTree) getCellRenderer(0, getHierarchicalColumn());
  }
}
