/*
 * Supplies the form and list pieces that DiyView needs to create and show equipment builds. A
 * build is a DiyEquipmentData: a title, an info text and four ordered lists of equipment names for
 * the door, early, middle and last stages, carried as JSON. CreateFormView collects a build from
 * four editable grids. CreateContentProvider renders each stored build through ShowContentProvider
 * and ShowView, which turn the names back into icons.
 */
package com.jalletia.zyzz.diy_equipment;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.ljl.zyzz.a.R;
import com.jalletia.diy.DiyView;
import com.jalletia.umeng.UMCmtListLoadder;
import com.jalletia.umeng.CommentListView;
import com.jalletia.util.ImageText;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.DataUtil;
import com.jalletia.util.ToastUtil;
import com.jalletia.util.AppUtil;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DiyEquipmentCreateView extends DiyView
{
	public DiyEquipmentCreateView(Context context , String diyName)
	{
		super(context , diyName , "出装创建");
	}

	@Override
	public CommentListView createListView()
	{
		return new CreateContentProvider(getContext());
	}

	@Override
	public DiyView.Form createForm()
	{
		return new CreateFormView(getContext());
	}

	/**
	 * The stage lists keep grid order, because collectData fills them from getItemNames, which
	 * walks the grid's items in sequence.
	 */
	public static class DiyEquipmentData extends UMCmtListLoadder.CommentData 
		implements Serializable
	{
		private static final long serialVersionUID = 1L;
		
		public String title;
		public String info;
		public ArrayList<String> door;
		public ArrayList<String> early;
		public ArrayList<String> middle;
		public ArrayList<String> last;
		
		@Override
		public void parseJson(JSONObject json)
		{
			// org.json's getString throws when a key is missing, so on failure the fields set
			// before it keep their new values and the rest stay as they were; the error is only
			// logged.
			try
			{
				title = json.getString("title");
				info = json.getString("info");
				door = DataUtil.getStringList("door", json);
				early = DataUtil.getStringList("early", json);
				middle = DataUtil.getStringList("middle", json);
				last = DataUtil.getStringList("last", json);
			}
			catch(JSONException e)
			{
				AppUtil.logError("DiyEquipmentData parseJsonObject" , e);
			}
		}
		
		@Override
		public JSONObject toJson()
		{
			final JSONObject ret = new JSONObject();
			
			// On a JSONException the partly filled object is still returned, so this never returns
			// null.
			try
			{
				ret.put("title", title);
				ret.put("info", info);
				
				DataUtil.putStringList("door", door, ret);
				DataUtil.putStringList("early", early, ret);
				DataUtil.putStringList("middle", middle, ret);
				DataUtil.putStringList("last", last, ret);
			}
			catch(JSONException e)
			{
				AppUtil.logError("DiyEquipmentData toJsonObject", e);
			}
			
			return ret;
		}
		
		/**
		 * Runs one query per name, and ShowView brackets these calls with MyDBManager.open and
		 * close. Each matching row adds one item, in input order, and a name with no row adds
		 * nothing. For example, [A, unknown, B] gives icons for A and B only.
		 */
		ArrayList<ImageText.Item> loadIcons(ArrayList<String> equipments)
		{
			final ArrayList<ImageText.Item> ret = new ArrayList<>();
			
			for(String item : equipments)
			{
				final String sql = "select icon, name from equipment "
						+ "where name = " + MyDBManager.quote(item);
				MyDBManager.query(sql, new IconCursorHandler(this, ret));
			}
			
			return ret;
		}
	}
	
	/**
	 * Editable form. Its grids are never given an item listener, so they stay in select mode and
	 * each one starts with an add tile.
	 */
	class CreateFormView extends DiyView.Form
	{
		EditText titleField;
		EditText infoField;
		DiyEquipmentGridView doorGrid;
		DiyEquipmentGridView earlyGrid;
		DiyEquipmentGridView middleGrid;
		DiyEquipmentGridView lastGrid;
		
		public CreateFormView(Context context)
		{
			super(context);
			
			final View root = AppUtil.inflate(R.layout.diy_equipment_create_view);
			
			addView(root, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			
			titleField = (EditText) root.findViewById(R.id.title);
			infoField = (EditText) root.findViewById(R.id.info);
			doorGrid = (DiyEquipmentGridView) root.findViewById(R.id.stage_door);
			earlyGrid = (DiyEquipmentGridView) root.findViewById(R.id.stage_early);
			middleGrid = (DiyEquipmentGridView) root.findViewById(R.id.stage_middle);
			lastGrid = (DiyEquipmentGridView) root.findViewById(R.id.stage_last);
		}

		/**
		 * Only the last stage is required: if it is empty, a toast is shown and null is returned,
		 * while the title, info and other stages may be empty. Trimming makes whitespace-only text
		 * count as empty.
		 */
		@Override
		public UMCmtListLoadder.CommentData collectData()
		{
			final DiyEquipmentData ret = new DiyEquipmentData();
			
			ret.title = titleField.getText().toString().trim();
			ret.info = infoField.getText().toString().trim();
			ret.door = doorGrid.getItemNames();
			ret.early = earlyGrid.getItemNames();
			ret.middle = middleGrid.getItemNames();
			ret.last = lastGrid.getItemNames();
			
			if(ret.last.size() == 0)
			{
				ToastUtil.show(getContext(), "后期出装不能为空哦");
				return null;
			}
			
			return ret;
		}
	}
	
	/**
	 * Lists stored builds, with each row drawn by ShowContentProvider.
	 */
	class CreateContentProvider extends CommentListView
	{
		public CreateContentProvider(Context context)
		{
			super(context);
		}

		@Override
		public CommentListView.ItemView createItemView()
		{
			return new ShowContentProvider(this , getContext());
		}

		@Override
		public void bindHeader(View header , UMCmtListLoadder.Comment loadedData)
		{
			// 头部并不显示东西， 此方法不需要做任何事
		}
	}
}
