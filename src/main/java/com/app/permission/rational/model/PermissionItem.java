package com.app.permission.rational.model;

/**
 * One permission listed in the runtime rationale dialog.
 */
public class PermissionItem {
}
