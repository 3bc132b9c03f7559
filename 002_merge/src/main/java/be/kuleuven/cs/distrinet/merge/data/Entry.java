/*
 * Wraps one variant inventory entry: a variant id and its ordered list of name-value tuples,
 * looked up by linear search where the first matching name wins. getEntryArray turns a whole
 * inventory map into entries, and getSample builds a fixed example entry.
 */
package be.kuleuven.cs.distrinet.merge.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class Entry {
	
	private String varId;
	private List<Tuple<String,Object>> properties;
	
	/**
	 * Keeps the given list itself, so setProp changes the list inside any map it came from.
	 */
	public Entry(String varId,List<Tuple<String,Object>> list){
		this.varId 		= varId;
		this.properties = list;
	}
	public String getVarId(){
		return varId;
	}
	public List<String> getKeys(){
		List<String> lst = new ArrayList<String>();
		for (Tuple<String,Object> t:properties){
			lst.add(t.x);
		}
		return lst;
	}
	/**
	 * Returns the raw value of the first tuple named key, or an empty string when none matches.
	 */
	public Object getPropObject(String key){
		for (Tuple<String,Object> t:properties){
			if (t.x.equals(key)){
				return t.y;
			}
		}
		return "";
	}
	public String getProp(String key){
		for (Tuple<String,Object> t:properties){
			if (t.x.equals(key)){
				return t.y.toString();
			}
		}
		return "";
	}
	/**
	 * Replaces the first tuple named key, or adds one if absent; the new tuple always goes to the
	 * end, so setting "size" on [variantFile, size, description] gives [variantFile, description,
	 * size]. Later duplicates of the key are left in place.
	 */
	public void setProp(String key, Object value){
		//Remove old prop value for key
		Iterator<Tuple<String,Object>> it= properties.iterator();
		Tuple<String,Object> current = null;
		boolean found= false;
		while(it.hasNext()&&!found){
			current = it.next();
			if(current.x.equals(key)){
				found=true;
			}
		}
		if(found)
			properties.remove(current);
		properties.add(new Tuple<String,Object>(key,value));
	}
	
	public static Entry[] getEntryArray(HashMap<String,List<Tuple<String,Object>>> map){
		Entry[] arr = new Entry[map.size()];
		int i=0;
		// Array order follows HashMap iteration, not the numeric order of ids like "1", "2", "10".
		for(String key:map.keySet()){
			arr[i++] = new Entry(key,map.get(key));
		}
		return arr;
	}
	
	public static Entry getSample(){
		List<Tuple<String,Object>> props = new ArrayList<Tuple<String,Object>>();
		props.add(new Tuple<String,Object>("variantFile","/variants/variant_0.xmi"));
		props.add(new Tuple<String,Object>("kcvlFile","/kcvls/kcvl_0"));
		props.add(new Tuple<String,Object>("configFile","/configs/config_0"));
		props.add(new Tuple<String,Object>("size","100"));
		//Metrics
		props.add(new Tuple<String,Object>("NumCls_tc","100"));
		props.add(new Tuple<String,Object>("NumOpsCls","100"));
		props.add(new Tuple<String,Object>("NumInterf","100"));
		//Relationship metrics
		props.add(new Tuple<String,Object>("R","100"));
		props.add(new Tuple<String,Object>("H","100"));
		props.add(new Tuple<String,Object>("I","100"));
		props.add(new Tuple<String,Object>("A","100"));
		props.add(new Tuple<String,Object>("D","100"));
		props.add(new Tuple<String,Object>("DN","100"));
		props.add(new Tuple<String,Object>("ConnComp","100"));
		props.add(new Tuple<String,Object>("verificationResult","true"));
		props.add(new Tuple<String,Object>("complexity","100"));
		props.add(new Tuple<String,Object>("description",""));
		
		return new Entry("var0", props);
	}
	@Override
	public String toString(){
		return "Entry: "
				+"("
				+ "ID: " + varId
				+ "("+properties.toString()+")"
				+") [" + super.toString() + "]";
	}
}
