/*
 * Builds fixed, in-memory catalogues of illustrated articles. Each entry pairs a display title
 * with an image address and a relative text-file path, and some entries also carry a short
 * description. The two static factories assemble separate lists from hard-coded values and read
 * nothing from anywhere else, so each call yields the same contents in the same order. Entries are
 * Serializable, so a whole model can be passed where Java serialization is required.
 */
package tai.mengzhu.circle.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ArticleModel implements Serializable {
    /**
     * All four fields are public and mutable; des stays null for any entry built with the
     * three-argument constructor.
     */
    public String title, img,url,des;

    /**
     * Leaves des null, so code that shows descriptions must handle its absence.
     */
    public ArticleModel(String title, String img, String url) {
        this.title = title;
        this.img = img;
        this.url = url;
    }

    /**
     * The argument order differs from the three-argument form: des comes second and img third.
     * Moving a call between constructors without reordering its arguments would put the
     * description into img and the image address into url.
     */
    public ArticleModel(String title, String des, String img, String url) {
        this.title = title;
        this.des = des;
        this.img = img;
        this.url = url;
    }


    /**
     * Returns a new ArrayList on each call, so a caller may add, remove or reorder items without
     * affecting later calls. It holds 14 entries whose paths are numbered from 1.txt to 14.txt.
     */
    public static List<ArticleModel> getData() {
        List<ArticleModel> items = new ArrayList<>();

        // The first ten entries use the three-argument constructor and so carry no description;
        // only the last four set des.
        items.add(new ArticleModel("羊肉串", "https://image.maigoo.com/upload/images/20221103/16190833812_640x426.jpg", "烧烤/1.txt"));
        items.add(new ArticleModel("鸡翅", "https://image.maigoo.com/upload/images/20210224/10313343191_500x312.jpg", "烧烤/2.txt"));
        items.add(new ArticleModel("烤茄子", "https://img2.baidu.com/it/u=2021737077,1235952496&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=643", "烧烤/3.txt"));
        items.add(new ArticleModel("烤土豆", "https://img1.baidu.com/it/u=4132090794,1548612266&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=557", "烧烤/4.txt"));
        items.add(new ArticleModel("烤生蚝", "https://image.maigoo.com/upload/images/20220812/09580972796_640x426.jpg", "烧烤/5.txt"));
        items.add(new ArticleModel("烤五花肉", "https://image.maigoo.com/upload/images/20240305/13581093303_800x516.jpg_1024_1024.jpg", "烧烤/6.txt"));
        items.add(new ArticleModel("蒜蓉烤香菇", "https://image.maigoo.com/upload/images/20230526/17483690257_800x526.jpg_1024_1024.jpg", "烧烤/7.txt"));
        items.add(new ArticleModel("烤年糕", "https://img2.baidu.com/it/u=2141893474,1785338946&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=667", "烧烤/8.txt"));
        items.add(new ArticleModel("烤猪蹄", "https://img0.baidu.com/it/u=1687481930,1025888598&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=667", "烧烤/9.txt"));
        items.add(new ArticleModel("烤鸡爪", "https://img2.baidu.com/it/u=2425254506,3591223968&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=667", "烧烤/10.txt"));
        // From this entry on, the second argument is the description, so the image address moves
        // to third place.
        items.add(new ArticleModel("烤鱿鱼", "将鱿鱼洗净，去除内脏、剥皮以及软骨等不能食用的部分。然后用刀在鱿鱼表面划几刀，这样可以使鱿鱼在烤制时更好地吸收调味料，也能加快成熟速度。如果是整只鱿鱼，可以在鱿鱼的背部划上几刀，深度以不切断鱿鱼为宜；如果是鱿鱼须，可以切成适当的长度。", "https://img2.baidu.com/it/u=1179344884,1870701314&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=667", "烧烤/11.txt"));
        items.add(new ArticleModel("烤玉米", "优先选择颗粒饱满、排列紧密、玉米须新鲜且呈褐色的玉米。鲜嫩的玉米烤出来口感更甜脆，而稍微老一点的玉米则会更有嚼劲，香味更浓郁，可以根据个人喜好挑选。", "https://img2.baidu.com/it/u=3115772936,3071474131&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=667", "烧烤/12.txt"));
        items.add(new ArticleModel("烤小馒头", "准备适量的黄油（或玉米油）、白糖、蜂蜜、炼乳等，用于涂抹在小馒头上增加风味。还可以准备一些芝麻、椰蓉等作为点缀，提升口感和外观。", "https://img2.baidu.com/it/u=1809545422,2997259889&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=750", "烧烤/13.txt"));
        items.add(new ArticleModel("烤大虾", "先将大虾洗净，剪去虾须和虾脚，用刀将虾背划开，挑出虾线。如果喜欢吃带壳的大虾，可以保留虾壳；若想口感更嫩，也可将虾壳去掉，只保留虾肉。处理好的大虾用厨房纸巾吸干水分，以免在烤制时水分过多影响口感。", "https://image.maigoo.com/upload/images/20221202/17273833361_640x426.jpg", "烧烤/14.txt"));


        return items;
    }public static List<ArticleModel> getData1() {
        // Builds a second catalogue of 12 entries, all with descriptions. Their paths continue the
        // numbering from 15.txt to 26.txt, so the two lists never point at the same text file.
        List<ArticleModel> items = new ArrayList<>();

        items.add(new ArticleModel("烤金针菇", "将金针菇根部的老化部分切除，然后将金针菇拆散，用清水洗净，再用厨房纸巾充分吸干水分，防止在烤制过程中产生过多水分影响口感", "https://img2.baidu.com/it/u=543138032,1634816574&fm=253&fmt=auto&app=138&f=JPEG?w=516&h=500", "烧烤/15.txt"));
        items.add(new ArticleModel("烤腰子", "挑选新鲜的腰子是关键。优质的腰子表面有一层薄膜，呈浅红色，有光泽，质地有弹性，无异味。避免选择颜色过深或过浅、有斑点、有异味的腰子。", "https://img1.baidu.com/it/u=3040391027,2327487549&fm=253&fmt=auto?w=800&h=1200", "烧烤/16.txt"));
        items.add(new ArticleModel("烤苕皮", "根据个人口味准备馅料，常见的有酸萝卜丁、葱花、香菜、折耳根、榨菜、熟黄豆粉、辣椒油、花椒粉、盐、生抽、白糖等。也可以加入一些烤好的肉末、虾仁等增加口感", "https://image.maigoo.com/upload/images/20220812/13391751447_640x426.jpg", "烧烤/17.txt"));
        items.add(new ArticleModel("烤辣椒", "选择表皮光滑、色泽鲜艳、无斑点、无损伤、果实饱满且有一定硬度的辣椒。避免选择已经开始变软或有腐烂迹象的辣椒。", "https://img0.baidu.com/it/u=1952253483,3988580665&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=765", "烧烤/18.txt"));
        items.add(new ArticleModel("烤蚕蛹", "将蚕蛹洗净，然后用厨房纸巾吸干表面水分。为了使蚕蛹在烤制时更加入味，可以用刀在蚕蛹的背部划一道小口，但要注意不要划得太深，以免破坏蚕蛹的内部结构。", "https://img1.baidu.com/it/u=2054119655,1481677726&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=751", "烧烤/19.txt"));
        items.add(new ArticleModel("烤猪皮", "挑选猪皮时，要选择表皮光滑、无杂毛、无破损的猪皮。尽量选择较厚的猪皮，这样烤出来的口感会更好。如果是新鲜猪皮，要确保其来源正规，经过检验检疫；如果是冷冻猪皮，要选择解冻后无异味、无变质迹象的。", "https://img1.baidu.com/it/u=2763128488,3739228431&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=667", "烧烤/20.txt"));
        items.add(new ArticleModel("烤鸡腿", "常见的有琵琶腿和手枪腿。琵琶腿肉质较嫩，适合喜欢吃小块肉的人；手枪腿肉多且有嚼劲，适合喜欢大口吃肉的人。选择表皮有光泽、颜色正常（通常为淡黄色或淡粉色）、无异味、按压有弹性且没有黏液的鸡腿", "https://image.maigoo.com/upload/images/20180123/09353311678_654x473.jpg_1024_1024.jpg", "烧烤/21.txt"));
        items.add(new ArticleModel("烤豆角", "挑选新鲜、嫩脆、无斑点、无黄叶的豆角，长度适中即可。豆角表面应光滑，豆粒饱满但不过大，这样的豆角口感好，烤制后能保持一定的脆度。", "https://img1.baidu.com/it/u=3652288079,1175852449&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=667", "烧烤/22.txt"));
        items.add(new ArticleModel("锡纸藕片", "挑选表皮光滑、无明显伤痕、藕节粗壮的莲藕。这样的莲藕通常较为新鲜，口感也更好。尽量选择九孔藕，其口感更为粉糯，适合烤制。七孔藕相对较脆，不太适合烤着吃", "https://image.maigoo.com/upload/images/20220427/16525165426_640x427.jpg", "烧烤/23.txt"));
        items.add(new ArticleModel("捞汁花甲", "优先挑选外壳紧闭、触碰时会迅速闭合的花甲，这表明花甲比较鲜活。若花甲外壳张开，用手触碰也不闭合，可能已经死亡，不建议选用。", "https://img1.baidu.com/it/u=3414955221,2317325814&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=1061", "烧烤/24.txt"));
        items.add(new ArticleModel("包浆豆腐", "准备适量的淀粉、鸡蛋、盐、胡椒粉、孜然粉、辣椒粉等调料，还可以准备一些葱花、折耳根、酸萝卜等作为配菜，以增加口感和风味。", "https://image.maigoo.com/upload/images/20230802/14252294861_640x426.jpg", "烧烤/25.txt"));
        items.add(new ArticleModel("烤扇贝", "用刷子将扇贝外壳刷洗干净，然后用刀从扇贝的边缘插入，将贝壳撬开，去除半边贝壳，留下带有贝肉的半边，再将贝肉与贝壳相连的部分轻轻割断，使贝肉完整地留在贝壳上。", "https://image.maigoo.com/upload/images/20221221/17254377036_640x420.jpg", "烧烤/26.txt"));


        // Like getData, this returns a fresh list, so changes to one caller's copy do not show up
        // in another.
        return items;
    }
}
