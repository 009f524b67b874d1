/*
 * Stand-in for the Galravan beauty SDK's LookupAuth (private beauty engine, not served): the
 * licence level of the lookup (colour filter) module. Made only; whether filters run is asked of
 * FeatureSupportChecker, whose licence check stays in force.
 */
package com.galravan.beauty.module.lookup.auth;

public class LookupAuth {
}
