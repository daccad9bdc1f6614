// Editor of the new/edit community topic screen (DeskCommunityNewTopicActivity): the page's
// #content div is contenteditable; these functions hand its HTML to the screen's
// AddEditTopicJsInterface bridge and put HTML back into it.

function getContent() {
    var content = document.getElementById('content');
    return content ? content.innerHTML : '';
}

// Send or save as draft: the screen validates and sends what it receives.
function getContentToSend() {
    AddEditTopicJsInterface.setContentToSend(getContent());
}

// The autosave poll: keeps the screen's copy of the typed HTML current.
function getTypedContent() {
    AddEditTopicJsInterface.setTypedContent(getContent());
}

// Loads a draft, the topic being edited, or the text typed before the screen was recreated.
function setContent(html) {
    var content = document.getElementById('content');
    if (content) {
        content.innerHTML = html;
    }
}
