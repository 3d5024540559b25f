package com.xk72.jxSe;

import org.json.JSONObject;

/**
 * The JSONObject that the editor creates.
 */
public class EditableJSONObject extends JSONObject {
}
