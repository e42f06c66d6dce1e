// Stand-in: the node's JSON helper, over Gson.
package org.fenlario.utils.gson;

import com.google.gson.Gson;

public class JSONObjectUtil {
    public static String toJsonString(Object obj) {
        return new Gson().toJson(obj);
    }
}
