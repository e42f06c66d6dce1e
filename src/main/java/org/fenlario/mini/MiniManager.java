/*
 * Service contract for mini mode, holding the DRBD package list that host deployment appends.
 */
package org.fenlario.mini;

import java.util.Arrays;
import java.util.List;

import org.fenlario.header.Service;

public interface MiniManager extends Service {
    List<String> DRBD_DEPENDENCIES = Arrays.asList("drbd84-utils", "kmod-drbd84");
}
