package com.fenrirel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.image.ImageLoaderHelper;
import com.fenrirel.models.SegmentCommentNode;

import java.util.List;

/**
 * Comments of a segment: avatar, nick, time and text. A tap on a row starts a reply by putting
 * "@nick " into the comment input.
 */
public class CommentAdapter2 extends BaseAdapter {

    private List<SegmentCommentNode> nodes;
    private Context context;
    EditText commentInput;

    public CommentAdapter2(Context context, List<SegmentCommentNode> nodes, EditText commentInput) {
        this.context = context;
        this.nodes = nodes;
        this.commentInput = commentInput;
    }

    @Override
    public int getCount() {
        return nodes.size();
    }

    @Override
    public Object getItem(int position) {
        return nodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cell_segmentcomment, null);
        }
        ImageView avatarImage = (ImageView) convertView.findViewById(R.id.img_cell_segmentcomment_avatar);
        TextView nickText = (TextView) convertView.findViewById(R.id.text_cell_segmentcomment_nick);
        TextView timeText = (TextView) convertView.findViewById(R.id.text_cell_segmentcomment_time);
        TextView contentText = (TextView) convertView.findViewById(R.id.text_cell_segmentcomment_content);

        SegmentCommentNode node = nodes.get(position);
        nickText.setText(node.getUser().getNick());
        timeText.setText(node.getComment().getCreatetime());
        contentText.setText(node.getComment().getContent());
        if (node.getUser().getPicsrc() != null) {
            ImageLoaderHelper.getInstance(context).displayImageWithDisplayer(avatarImage,
                    node.getUser().getPicsrc().getPicUrlwithSizePattern("usersmall"),
                    R.drawable.default_head_round);
        } else {
            avatarImage.setImageResource(R.drawable.default_head_round);
        }
        convertView.setOnClickListener(new CommentReplyClickListener(this, node.getUser().getNick()));
        return convertView;
    }

}
