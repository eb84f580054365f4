package de.elrivia.retials.utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A YAML file such as plugins/Retials/de_config: values are set by key, written by save() and
 * read by key.
 */
public class FileBuilder {

    private final File file;
    private final YamlConfiguration config;

    public FileBuilder(String folder, String fileName){
        file = new File(folder, fileName);
        config = YamlConfiguration.loadConfiguration(file);
    }

    public void setValue(String valuePath, Object value){
        config.set(valuePath, value);
    }

    public void save(){
        try {
            config.save(file);
        } catch (IOException ex){
            ex.printStackTrace();
        }
    }

    public String getString(String valuePath){
        return config.getString(valuePath);
    }
}
