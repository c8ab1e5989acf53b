package net;

/** Reloads a list when the user pulls it down, under the name some handlers give it. */
public interface ApiResponseCallback2 extends RefreshListener {
}
