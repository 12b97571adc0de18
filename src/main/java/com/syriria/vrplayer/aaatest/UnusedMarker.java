/*
 * Empty package-private class with no members or behavior.
 */
package com.syriria.vrplayer.aaatest;

class UnusedMarker {
}
