/*
 * Holds two boolean flags read through is-prefixed getters. The setters drop the is prefix, so
 * bean tools see properties named dismantlingQualification and local.
 */
package com.lantalor.metalsrecycling.api.model;

public class ScreenFactory  {

	private boolean isDismantlingQualification = false;
	/**
	 * Starts true while the other flag starts false, so a new instance reports isLocal() as true
	 * until setLocal(false) is called.
	 */
	private boolean isLocal = true;
	
	public boolean isDismantlingQualification() {
		return isDismantlingQualification;
	}
	public void setDismantlingQualification(boolean isDismantlingQualification) {
		this.isDismantlingQualification = isDismantlingQualification;
	}
	public boolean isLocal() {
		return isLocal;
	}
	public void setLocal(boolean isLocal) {
		this.isLocal = isLocal;
	}

}
