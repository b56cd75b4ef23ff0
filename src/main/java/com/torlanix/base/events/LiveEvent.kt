package com.torlanix.base.events

/** A one-off event posted through LiveData. */
class LiveEvent<T>(val content: T)
