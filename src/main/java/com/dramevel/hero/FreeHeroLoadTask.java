/*
 * Marks heroes in the search grid that a web page lists as free this week. doInBackground
 * downloads and parses the page, and for each listed name sets the zhoumian badge on every grid
 * item whose text equals it. onPostExecute then refreshes the grid, but only when at least one
 * item was marked.
 */
package com.dramevel.hero;

import android.os.AsyncTask;

import com.ljl.zyzz.a.R;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.ImageText;
import com.jalletia.util.AppUtil;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

class FreeHeroLoadTask extends AsyncTask {
    @Override
    protected Object doInBackground(Object params[])
    {
        return fetchFreeHeroes((Void[])params);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        showResult((Boolean)result);
    }

    final HeroSearchView owner;

    FreeHeroLoadTask(HeroSearchView herosearchview)
    {
        owner = herosearchview;
    }

    protected void showResult(Boolean result)
    {
        // result is the marked flag, so a page that matched no hero, or one that failed before any
        // match, leaves the grid untouched.
        if (result.booleanValue())
        {
            owner.searchGrid.refresh();
        }
    }

    protected Boolean fetchFreeHeroes(Void params[])
    {
        boolean marked = false;
        try
        {
            HtmlParser htmlparser = new HtmlParser("http://zyzz.appgame.com/");
            Document document = htmlparser.getDocument();
            ArrayList items = owner.searchGrid.getItems();
            Elements heroElements = document.select("dl.weekxm_l").first().select("dd");
            int i = heroElements.size();
            int j = 0;
            do
            {
                if (j >= i)
                {
                    break;
                }
                String heroName = heroElements.eq(j).select("p").first().text();
                // mark the heroes that are free this week
                for (ImageText.Item item : (ArrayList<ImageText.Item>)items)
                {
                    if (item.text.equals(heroName))
                    {
                        item.badge = R.drawable.zhoumian;
                        marked = true;
                    }
                }
                j++;
            } while (true);
        }
        catch (Exception exception)
        {
            // Any failure, such as a fetch error or a page without the expected dl.weekxm_l block,
            // ends the scan here; badges set before it stay, and marked still reports them.
            AppUtil.logError("parse free hero fail", exception);
        }
        return Boolean.valueOf(marked);
    }
}
