package com.jalletia.zyzz.diy_combine;

import com.jalletia.util.MyEditText;
import com.dramevel.hero.HeroSearchView;

class DiyCombineSearchTextListener implements MyEditText.OnSearchListener {
	final DiyCombineSelectGrid grid;
	private final String excludedNames;
	private final HeroSearchView.HeroIconGrid picker;

	DiyCombineSearchTextListener(DiyCombineSelectGrid grid, String excludedNames, HeroSearchView.HeroIconGrid picker) {
		this.grid = grid;
		this.excludedNames = excludedNames;
		this.picker = picker;
	}

	@Override
	public void onSearch(String text) {
		// double the quotes so the input stays inside the string literal
		String safeText = text == null ? null : text.replace("\"", "\"\"");
		// Matches the name or its name_py column as a substring and still leaves out chosen
		// heroes, whose names excludedNames holds as one joined list.
		String sql = String.format("select * from hero where (name like \"%%%s%%\" " +
				"or name_py like \"%%%s%%\") and name not in (%s)", safeText, safeText, excludedNames);
		picker.loadHeroes(sql, 3);
	}
}
