/*
 * Stand-in for the reader library's SPViewHolder, which is not published: named only by
 * signatures of NewsstandItemConfig.
 */
package com.paperlit.paperlitsp.presentation.view.adapter;

public class SPViewHolder {
}
