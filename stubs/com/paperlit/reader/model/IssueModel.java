/*
 * Stand-in for the reader library's IssueModel, which is not published: named only by signatures
 * of NewsstandItemConfig.
 */
package com.paperlit.reader.model;

public class IssueModel {
}
