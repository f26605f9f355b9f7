package app.config;

import java.util.ArrayList;
import java.util.function.Supplier;

import org.json.JSONArray;

/**
 * Reads the array of a section as a list of sections
 */
final class SectionLists
{
	/**
	 * Returns one new section of the given type for each object of the array under the key; an
	 * empty list when the key is absent
	 */
	static <T extends com.paperlit.reader.util.JsonConfig> ArrayList<T> of(
			com.paperlit.reader.util.JsonConfig p_section, String p_key, Supplier<T> p_type)
	{
		ArrayList<T> l_list = new ArrayList<>();
		JSONArray array = p_section.getDataAsJsonObject() != null ? 
				p_section.getDataAsJsonObject().optJSONArray(p_key) : null;
		for (int i = 0; array != null && i < array.length(); i++)
		{
			T item = p_type.get();
			item.setData(array.optJSONObject(i).toString());
			l_list.add(item);
		}
		return l_list;
	}
}
