/*
 * Ranks how well a query matches text, ignoring case under Locale.ROOT: each whitespace-separated
 * query token takes the first tier it reaches (exact word, text prefix, word prefix, substring,
 * then letters found in order), and the token scores are summed with a bonus when every token
 * scored, or a per-miss penalty floored at zero.
 */
package com.torbelix.search;

import com.torbelix.config.TorbeLixConfig;

import java.util.Locale;

public final class SearchScore {
	private SearchScore() {
	}

	public static int score(String query, String searchableText) {
		if (query == null || searchableText == null || query.isBlank()) {
			return 0;
		}

		String text = searchableText.toLowerCase(Locale.ROOT);
		String[] words = text.split("\\s+");
		int total = 0;
		int missing = 0;

		for (String token : query.trim().toLowerCase(Locale.ROOT).split("\\s+")) {
			int tokenScore = scoreToken(token, text, words);
			total += tokenScore;

			if (tokenScore == 0) {
				missing++;
			}
		}

		if (missing == 0) {
			return total + TorbeLixConfig.ALL_TOKENS_MATCH_BONUS;
		}

		return Math.max(0, total - missing * TorbeLixConfig.MISSING_TOKEN_PENALTY);
	}

	private static int scoreToken(String token, String text, String[] words) {
		boolean wordStartsWith = false;
		int bestFuzzy = 0;

		for (String word : words) {
			if (word.equals(token)) {
				return TorbeLixConfig.EXACT_MATCH_SCORE;
			}

			wordStartsWith |= word.startsWith(token);
			bestFuzzy = Math.max(bestFuzzy, fuzzyScore(token, word));
		}

		if (text.startsWith(token)) {
			return TorbeLixConfig.STARTS_WITH_SCORE;
		}

		if (wordStartsWith) {
			return TorbeLixConfig.WORD_STARTS_WITH_SCORE;
		}

		if (text.contains(token)) {
			return TorbeLixConfig.CONTAINS_SCORE;
		}

		return bestFuzzy;
	}

	private static int fuzzyScore(String token, String word) {
		int from = 0;

		for (char letter : token.toCharArray()) {
			// A letter that is not found makes indexOf give -1, so from becomes 0; dmnd in diamond
			// moves from to 1, 4, 6, 7 and scores FUZZY_MAX_SCORE*4/7.
			from = word.indexOf(letter, from) + 1;

			if (from == 0) {
				return 0;
			}
		}

		return TorbeLixConfig.FUZZY_MAX_SCORE * token.length() / word.length();
	}
}
