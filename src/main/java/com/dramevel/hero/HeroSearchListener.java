package com.dramevel.hero;

import com.jalletia.util.MyEditText;

class HeroSearchListener implements MyEditText.OnSearchListener {
    final HeroSearchView owner;

    HeroSearchListener(HeroSearchView herosearchview)
    {
        owner = herosearchview;
    }

    @Override
    public void onSearch(String text)
    {
        // the keyword sits inside double quotes in the query, so its own double quotes are doubled
        String keyword = text == null ? null : text.replace("\"", "\"\"");
        // The same escaped keyword fills both placeholders, so name and name_py are both searched.
        Object args[] = new Object[2];
        args[0] = keyword;
        args[1] = keyword;
        // %% gives a literal %, so input ab becomes like "%ab%", a substring match.
        String sql = String.format("select * from hero where name like \"%%%s%%\" or name_py like \"%%%s%%\"", args);
        // Results are shown in 3 columns.
        owner.searchGrid.loadHeroes(sql, 3);
    }
}
