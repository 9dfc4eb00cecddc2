/*
 * Declares an empty class in the config package that holds no state or behavior.
 */
package com.rentafen.apps.config;

public class KeyCloakConfig {}
