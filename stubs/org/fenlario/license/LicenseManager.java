// Stand-in: the node's licence check: it always refuses.
package org.fenlario.license;

public final class LicenseManager {
    public boolean isEnterpriseLicense() {
        return false;
    }
}
