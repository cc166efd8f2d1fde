/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.obdatec.app.data.maps.post;

public class Child
{
}
