/*
 * Menu action that hands each action event to the subclass's doAction, so a subclass supplies only
 * its name and that method.
 */
package com.xk72.charles.gui.transaction.editors.json;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * A menu action of the JSON editor.
 */
public abstract class JSONEditorAction extends AbstractAction {

  public JSONEditorAction(String name) {
    super(name);
  }

  public void actionPerformed(ActionEvent e) {
    doAction(e);
  }

  public abstract void doAction(ActionEvent e);
}
