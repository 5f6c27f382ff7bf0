/*
 * Parses a block-structured text file into a ConfigManager and writes a manager's contents back in
 * the same shape. A block opens with "@name{", holds one "key:value" pair per line and closes on a
 * line starting "}"; each closed block becomes a Config stored under its name.
 */
package cn.edu.lantatec.config;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ConfigIO {

    /**
     * Returns 0 on success, 1 for a missing file and 3 for other read errors. Lines outside a
     * block that do not start with "@" are ignored, and a block still open at end of file is never
     * stored.
     */
    static public int readConfig(String file,ConfigManager cm) {
        try (BufferedReader br = new BufferedReader(new FileReader(file))) {
            String line;
            String name=null;
            boolean flag = false;
            Config config=null;
            while ((line = br.readLine()) != null) {
                line=line.trim();
                if(line.isEmpty()){
                    continue;
                }
                if(flag){
                    if(line.startsWith("}")){
                        if(name!=null){
                            cm.putConfig(name, config);
                            flag=false;
                        }
                        continue;
                    }
                    String[] ss=line.split(":", 2);
                    if(ss.length<=1){
                        continue;
                    }
                    config.putValue(ss[0], ss[1]);
                    continue;
                }
                //start
                if(line.startsWith("@")){
                    // The name is the trimmed text between "@" and the last "{", so "@db {" and
                    // "@db" both give "db".
                    int endindex=line.lastIndexOf("{");
                    if(endindex==-1){
                        name=line.substring(1).trim();
                    }else{
                        name=line.substring(1,endindex).trim();
                    }
                    flag=true;
                    config=new Config(name);
                }   
            }
            return 0;
        } catch (FileNotFoundException ex) {
            return 1;
        } catch (IOException ex) {
            return 3;
        }
    }
    
    /**
     * Returns 0 on success and 3 when the file cannot be opened or a write fails; the failure is
     * also logged.
     */
    static public int writeConfig(String file,ConfigManager cm){
        Map<String,List<Config>> map=cm.getMap();
        try (BufferedWriter bw=new BufferedWriter(new FileWriter(file))){
            // One block is written per Config, so a name holding several Configs produces several
            // blocks, which readConfig adds back to one list.
            for(String name:map.keySet()){
                List<Config> configList=map.get(name);
                for(Config c:configList){
                    bw.write("@"+c.getName()+"{");                 
                    bw.newLine();
                    for(String k:c.getMap().keySet()){
                        bw.write(k+":"+c.getValue(k));
                        bw.newLine();
                    }
                    bw.write("}");
                    bw.newLine();
                }
            }
        } catch (IOException ex) {
            Logger.getLogger(ConfigIO.class.getName()).log(Level.SEVERE, null, ex);
            return 3;
        }
        return 0;
    }
}
