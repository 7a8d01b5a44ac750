/*
 * Turns the filter choices picked in the hero menu into a hero query and reloads the search grid
 * with it in three columns.
 */
package com.dramevel.hero;

import android.widget.TextView;

import com.jalletia.util.MyMenu;
import com.jalletia.util.AppUtil;

import java.util.ArrayList;

class HeroMenuListener implements MyMenu.OnSelectListener {
    final HeroSearchView owner;

    HeroMenuListener(HeroSearchView herosearchview)
    {
        owner = herosearchview;
    }

    @Override
    public void onSelect(TextView textview, ArrayList selections)
    {
        // where collects the where clause. An empty selection list leaves it empty and loads every
        // hero.
        String where = "";
        int i = selections.size();
        int j = 0;
        do
        {
            if (j >= i)
            {
                // Runs once all selections are appended. For get_gold=888 followed by position=游侠,
                // the query reads select * from hero where get_gold = "888" and position like
                // "%游侠%".
                String sql = (new StringBuilder("select * from hero")).append(where).toString();
                owner.searchGrid.loadHeroes(sql, 3);
                return;
            }
            AppUtil.KeyValue selection = (AppUtil.KeyValue)selections.get(j);
            // get_gold values are matched exactly, and every other key gets a like test that finds
            // the value anywhere in the column; the first selection opens with where and later
            // ones join with and.
            if (selection.key.equals("get_gold"))
            {
                Object goldArgs[] = new Object[3];
                String joiner;
                if (j == 0)
                {
                    joiner = "where";
                } else
                {
                    joiner = "and";
                }
                goldArgs[0] = joiner;
                goldArgs[1] = selection.key;
                goldArgs[2] = selection.value;
                where = (new StringBuilder(String.valueOf(where))).append(String.format(" %s %s = \"%s\"", goldArgs)).toString();
            } else
            {
                // %% in the format is a literal percent sign, which gives the like wildcards
                // around the value.
                Object likeArgs[] = new Object[3];
                String joiner;
                if (j == 0)
                {
                    joiner = "where";
                } else
                {
                    joiner = "and";
                }
                likeArgs[0] = joiner;
                likeArgs[1] = selection.key;
                likeArgs[2] = selection.value;
                where = (new StringBuilder(String.valueOf(where))).append(String.format(" %s %s like \"%%%s%%\"", likeArgs)).toString();
            }
            j++;
        } while (true);
    }
}
