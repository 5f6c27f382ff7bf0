/*
 * Holds every Config in one lazily created shared instance, grouped by name, so Configs put under
 * a repeated name are kept in insertion order.
 */
package cn.edu.lantatec.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigManager {
    
    private ConfigManager(){
       
    }
    
    private static ConfigManager instance=null;
    
    public static ConfigManager getManager(){
        if(instance==null){
            instance=new ConfigManager();
        }
        return instance;
    }
    
    
    private Map<String,List<Config>> configs=new HashMap<>();
    
    
    
    /**
     * Returns the live list for the name, or null when no Config was ever put under it.
     */
    public List<Config> getConfig(String name){
        if(configs.containsKey(name)){
            return configs.get(name);
        }
        return null;
    }
    
    public void putConfig(String name,Config config){
        if(configs.containsKey(name)){
            configs.get(name).add(config);
        }else{
            List<Config> list=new ArrayList<>();
            list.add(config);
            configs.put(name, list);
        }
    }        
    
    /**
     * Returns the backing map itself, so changes made through it alter the manager's contents.
     */
    public Map<String,List<Config>> getMap(){
        return configs;
    }
    
    @Override
    public String toString(){
        // Writes one line per stored Config, grouped by name in HashMap order.
        StringBuilder sb=new StringBuilder();
        for(String name:this.configs.keySet()){
            for(Config c:this.configs.get(name)){
                sb.append(c.toString()).append("\n");
            }
        }
        return sb.toString();
    }
}
