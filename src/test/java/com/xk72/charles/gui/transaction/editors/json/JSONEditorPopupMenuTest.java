/*
 * Tests the JSON editor's popup menu: each test builds a table from JSON text, simulates a right
 * click on a row, checks the offered item texts, clicks one, and compares the rows as name=value.
 */
package com.xk72.charles.gui.transaction.editors.json;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.xk72.charles.gui.lib.treetable.JTreeTable;
import com.xk72.charles.gui.transaction.viewers.json.JsonKeys;
import com.xk72.charles.model.Transaction;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.json.JSONTokener;
import org.junit.Test;

public class JSONEditorPopupMenuTest {

  private JTreeTable table;
  private JSONEditorPopupMenu menu;

  /**
   * Opens the JSON as the start does and right-clicks the row, or below the rows at -1.
   */
  private List<String> open(String json, int row) {
    table = new JTreeTable(new JSONEditorTreeTableModel(new JSONTokener(json).nextValue()));
    table.expandAll();
    menu = new JSONEditorPopupMenu(new Transaction(), table);
    // One pixel below a row's top edge lands inside that row; for -1 the row count puts y below
    // the last row, e.g. one row of height 16 gives y=17.
    int y = (row < 0 ? table.getRowCount() : row) * table.getRowHeight() + 1;
    // The event is marked as a popup trigger with button 3; prepare is called directly, so the
    // menu is filled but never shown.
    menu.prepare(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0, 0, 1, y, 1, true, MouseEvent.BUTTON3));
    return texts(menu.getComponents());
  }

  private static List<String> texts(Component[] items) {
    List<String> texts = new ArrayList<>();
    for (Component item : items) {
      texts.add(((JMenuItem) item).getText());
    }
    return texts;
  }

  /**
   * Clicks the item along the path of texts and answers the rows as name=value.
   */
  private List<String> click(String... path) throws Exception {
    JMenuItem item = null;
    for (String text : path) {
      // The first text is looked up among the menu's items, each later one in the submenu of the
      // item found before it.
      Component[] items = item == null ? menu.getComponents() : ((JMenu) item).getMenuComponents();
      // A text that no item has gives index -1 and the lookup throws.
      item = (JMenuItem) items[texts(items).indexOf(text)];
    }
    item.doClick(0);
    // Runs on the event thread after the events queued by the click, then re-expands nodes the
    // model added.
    java.awt.EventQueue.invokeAndWait(table::expandAll);
    List<String> rows = new ArrayList<>();
    for (int row = 0; row < table.getRowCount(); row++) {
      // Containers show an empty value and primitives their value.
      rows.add(table.getValueAt(row, 0) + "=" + table.getValueAt(row, 1));
    }
    return rows;
  }

  @Test
  public void addTopLevel() throws Exception {
    assertEquals(asList("Add Top-Level Element"), open("[1]", -1));
    assertEquals(asList("[0]=1", "[1]="), click("Add Top-Level Element", "New Object"));
  }

  @Test
  public void addInside() throws Exception {
    assertEquals(asList("Add Top-Level Property", "Add Property", "Insert Before", "Insert After", "Delete"),
        open("{\"a\":{\"b\":1}}", 0));
    // The new property is given no name, so it takes key.
    assertEquals(asList("a=", "b=1", "key="), click("Add Property", "New Array"));
  }

  @Test
  public void insert() throws Exception {
    assertEquals(asList("Insert Before", "Insert After", "Delete"), open("{\"a\":{\"key\":1}}", 1));
    // key is taken by the sibling, so the new property becomes key2.
    assertEquals(asList("a=", "key2=null", "key=1"), click("Insert Before", "New Primitive"));
    open("[1,2]", 0);
    assertEquals(asList("[0]=1", "[1]=", "[2]=2"), click("Insert After", "New Array"));
  }

  @Test
  public void move() throws Exception {
    assertEquals(asList("Add Top-Level Element", "Insert Before", "Insert After", "Move Down", "Delete"),
        open("[1,2,3]", 0));
    assertEquals(asList("[0]=2", "[1]=1", "[2]=3"), click("Move Down"));
    assertEquals(asList("Add Top-Level Element", "Insert Before", "Insert After", "Move Up", "Delete"),
        open("[1,2,3]", 2));
    assertEquals(asList("[0]=1", "[1]=3", "[2]=2"), click("Move Up"));
  }

  @Test
  public void convert() throws Exception {
    assertEquals(asList("Convert to Object", "Convert to Array"), open("5", -1));
    // A primitive converted to an object is held under the default name key.
    assertEquals(asList("key=5"), click("Convert to Object"));
    open("\"text\"", -1);
    assertEquals(asList("[0]=text"), click("Convert to Array"));
  }

  @Test
  public void delete() throws Exception {
    open("{\"a\":1,\"b\":2}", 0);
    assertEquals(asList("b=2"), click("Delete"));
  }

  @Test
  public void uniqueKeyTakesFreeName() {
    assertEquals("key", JsonKeys.uniqueKey(null, Collections.emptyIterator()));
    // a and a2 are taken, so the first free name is a3.
    assertEquals("a3", JsonKeys.uniqueKey("a", asList("a", "a2").iterator()));
  }
}
