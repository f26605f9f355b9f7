/*
 * Stand-in for the core library's ToolbarCommand, which is not published: one toolbar entry of a
 * configuration section.
 */
package com.paperlit.paperlitcore.configuration;

import com.paperlit.reader.util.JsonConfig;

public class ToolbarCommand extends JsonConfig {
    public String getUrl() {
        return getStringForKey("url");
    }
}
