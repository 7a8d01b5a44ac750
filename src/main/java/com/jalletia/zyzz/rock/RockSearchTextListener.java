package com.jalletia.zyzz.rock;

import com.jalletia.util.MyEditText;

class RockSearchTextListener implements MyEditText.OnSearchListener {
	final RockSearchView searchView;

	RockSearchTextListener(RockSearchView searchView) {
		this.searchView = searchView;
	}

	@Override
	public void onSearch(String text) {
		// double the quotes so the input stays inside the string literal
		String safeText = text == null ? null : text.replace("\"", "\"\"");
		// The escaped text is matched as a substring of either name or effect; each %% becomes a
		// literal SQL wildcard.
		searchView.grid.search(String.format("select * from rock where " +
				"name like \"%%%s%%\" or effect like \"%%%s%%\"", safeText, safeText));
	}
}
