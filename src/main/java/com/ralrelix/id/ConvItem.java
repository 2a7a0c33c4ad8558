/*
 * Four text columns that conversion rows fill for display; each starts empty.
 */
package com.ralrelix.id;

public abstract class ConvItem {
    public String col1 = "";
    public String col2 = "";
    public String col3 = "";
    public String col4 = "";
}
