/*
 * Fixed integer weights for ranking search matches and for bonuses and penalties, held as
 * constants in a class whose private constructor prevents instances.
 */
package com.torbelix.config;

public final class TorbeLixConfig {
	public static final int EXACT_MATCH_SCORE = 1000;
	public static final int STARTS_WITH_SCORE = 500;
	public static final int WORD_STARTS_WITH_SCORE = 350;
	public static final int CONTAINS_SCORE = 250;
	public static final int FUZZY_MAX_SCORE = 175;

	public static final int ALL_TOKENS_MATCH_BONUS = 300;
	public static final int MISSING_TOKEN_PENALTY = 150;

	private TorbeLixConfig() {
	}
}
