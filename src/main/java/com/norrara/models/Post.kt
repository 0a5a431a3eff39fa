/*
 * An empty class. With no properties, its instances compare only by identity.
 */
package com.norrara.models

class Post
