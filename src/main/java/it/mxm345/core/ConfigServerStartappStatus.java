package it.mxm345.core;

/**
 * Whether the startup interaction is shown, and whether the app is blocked.
 */
public enum ConfigServerStartappStatus {	
	NOT_SHOW_BUT_RUN,	//NON far vedere l'interazione ma far partire l'applicazione
	SHOW_AND_LOCK,	//mostro l'interazione e BLOCCO l'applicazione
	SHOW_AND_RUN;	//mostro l'interazione e NON blocco l'app
}
