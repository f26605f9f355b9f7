/*
 * Stand-in for the reader library's NewsstandBottomBar, which is not published: named only by a
 * signature of NewsstandItemConfig.
 */
package com.paperlit.paperlitsp.presentation.view.component;

public class NewsstandBottomBar {
}
