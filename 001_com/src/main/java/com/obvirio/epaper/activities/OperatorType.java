/*
 * Operations offered in the paper and task long-press menus; each constant's name keys the
 * activity's label table.
 */
package com.obvirio.epaper.activities;

//操作类型定义
enum OperatorType {
LOCK, UNLOCK, DELETE, STOP, RESTART,DELETE_ALL
}
