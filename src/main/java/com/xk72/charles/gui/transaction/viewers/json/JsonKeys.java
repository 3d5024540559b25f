package com.xk72.charles.gui.transaction.viewers.json;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class JsonKeys {

  /**
   * The suggested name, or "key" where none is suggested; where the keys hold it already, the first
   * of name2, name3, ... that they don't.
   */
  public static String uniqueKey(String suggested, Iterator<String> keys) {
    String name = suggested == null ? "key" : suggested;
    Set<String> taken = new HashSet<>();
    keys.forEachRemaining(taken::add);
    String key = name;
    for (int i = 2; taken.contains(key); i++) {
      key = name + i;
    }
    return key;
  }
}
