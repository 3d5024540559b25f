/*
 * Reads one JSON value from the file named by the first argument and shows it in a tree table
 * window, with a popup menu that edits it.
 */
package com.xk72.charles.gui.transaction.editors.json;

import com.xk72.charles.gui.lib.treetable.JTreeTable;
import com.xk72.charles.model.Transaction;

import java.io.FileInputStream;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

import org.json.JSONTokener;

/**
 * Opens the JSON file named by the argument in an editor window.
 */
public class JSONEditorMain {

  public static void main(String[] args) throws Exception {
    // nextValue accepts any JSON value, so a file holding an object, array or bare primitive opens
    // alike; args[0] must be present.
    Object json = new JSONTokener(new FileInputStream(args[0])).nextValue();
    JTreeTable table = new JTreeTable(new JSONEditorTreeTableModel(json));
    // The menu gets a new empty Transaction and hears mouse events on the table.
    table.addMouseListener(new JSONEditorPopupMenu(new Transaction(), table));
    JFrame frame = new JFrame(args[0]);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.add(new JScrollPane(table));
    frame.setSize(500, 400);
    frame.setVisible(true);
  }
}
