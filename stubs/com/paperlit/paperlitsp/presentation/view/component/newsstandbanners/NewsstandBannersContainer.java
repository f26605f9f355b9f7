/*
 * Stand-in for the reader library's NewsstandBannersContainer, which is not published: named only
 * by a signature of NewsstandItemConfig.
 */
package com.paperlit.paperlitsp.presentation.view.component.newsstandbanners;

public class NewsstandBannersContainer {
}
