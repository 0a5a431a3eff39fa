/*
 * Empty interface that declares no members, so implementers take on no obligations.
 */
package com.norrara.api;

public interface PostRepository {
}
