/*
 * Declares a subclass that adds no members, inheriting everything from b_2.
 */
package com.obrovel;

import a.d.c.b_2;

public class ShareProvider extends b_2
{
}
