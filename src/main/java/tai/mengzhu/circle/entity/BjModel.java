/*
 * Persistable record with public id, title, content, time and an image list that starts empty
 * rather than null.
 */
package tai.mengzhu.circle.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class BjModel extends LitePalSupport implements Serializable {
public  long id;
public String title,content,time;
public List<String>imgs=new ArrayList<>();
}
