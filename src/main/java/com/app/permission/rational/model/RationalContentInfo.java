package com.app.permission.rational.model;

/**
 * What the rationale dialog for other (non-runtime) permissions explains.
 */
public class RationalContentInfo {
}
