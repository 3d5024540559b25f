package com.xk72.charles.gui.transaction.popups;

import com.xk72.charles.model.Transaction;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPopupMenu;

/**
 * A popup menu that listens on components and fills itself anew on each popup trigger.
 */
public abstract class TransactionViewerPopupMenu extends JPopupMenu implements MouseListener {

  protected final Transaction transaction;

  public TransactionViewerPopupMenu(Transaction transaction) {
    this.transaction = transaction;
  }

  /**
   * Adds the items for the event.
   */
  protected abstract void prepare(MouseEvent e);

  public void mousePressed(MouseEvent e) {
    popup(e);
  }

  // Platforms differ in which of pressed and released is the popup trigger.
  public void mouseReleased(MouseEvent e) {
    popup(e);
  }

  public void mouseClicked(MouseEvent e) {
  }

  public void mouseEntered(MouseEvent e) {
  }

  public void mouseExited(MouseEvent e) {
  }

  private void popup(MouseEvent e) {
    if (e.isPopupTrigger()) {
      removeAll();
      prepare(e);
      if (getComponentCount() > 0) {
        show(e.getComponent(), e.getX(), e.getY());
      }
    }
  }
}
