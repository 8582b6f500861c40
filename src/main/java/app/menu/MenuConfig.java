package app.menu;

import java.util.ArrayList;
import java.util.List;

/**
 * Main menu from remote config: the tab titles and, at the same index, their playlist ids.
 */
public class MenuConfig {

    public static List<String> keys = new ArrayList<>();
    public static List<String> values = new ArrayList<>();
}
