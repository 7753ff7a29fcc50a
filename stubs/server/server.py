#!/usr/bin/env python3
"""Stand-in for the app's catalog server (the maker's own backend, which is not available here).

It answers the API that the app calls (see unnamed/ApiConstants: the root URL is the system
property "videoflyermaker.server", default http://localhost:8080/) from the JSON data files in
data/ next to this script:

  POST /api/session            session token                     (SessionResponse)
  POST /api/catalogs           catalogs of a sub category, with the featured templates (all in
                               json_list, paged in result)   (CatalogResponse, CategoryResponse2,
                                                                    ApiResponse)
  POST /api/catalogs/public    the same, open to a guest          (CatalogResponse)
  POST /api/catalog/items      items of one catalog, paged        (data.result)
  POST /api/templates          templates of a catalog, paged; without a catalog the featured ones
                                                                    (ApiResponse)
  POST /api/templates/search   templates whose name or tags hold the searched word (ApiResponse)
  POST /api/tags               search tags, paged                 (TagListResponse)
  POST /api/catalog/ids        of the catalog ids sent, those no longer here (IdListResponse)
  POST /api/templates/ids      of the template ids sent, those no longer here (IdListResponse)
  POST /api/templates/json     the design JSON of one template (json_id)  (TemplateResponse)
  POST /api/shapes/list        shape crop's shapes: the items of a sub category's catalogs, paged
                                                                    (ShapeListResponse)
  POST /api/fonts/list         the font picker's catalog: its font families from data/fonts.json,
                               those whose name holds search_category if given
                               (FontResponse2: data.font_family, each with its font_list)
  POST /api/fonts/detail       one family (catalog_id) with its fonts (FontListResponse); the font
                               files are under data/files/fonts/
  GET  /files/<path>           images and other files under data/files/ (a bare name: in any folder)
  GET  /api/videos/?q=&page=&per_page=  the stock videos whose tags hold each word of q, in the
                               shape of the stock video service the app names (Pixabay): total,
                               totalHits, hits
  GET  /tutorials              the tutorial videos page
  GET  /<name>.html            a web page from data/<name>.html (privacy_policy, terms_of_use, more_apps)

Requests are JSON bodies (the app's CatalogRequest / CatalogConfig); every call but /api/session
must carry "Authorization: Bearer <token>" with a token this server issued, else it answers 401.
Usage: python3 stubs/server/server.py [--port 8080] [--host 127.0.0.1] [--data DIR]
"""
import argparse
import json
import mimetypes
import os
import sys
import threading
import time
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse, unquote, parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
DATA = os.path.join(HERE, "data")
TOKENS = set()
LOCK = threading.Lock()


def load(name, default):
    path = os.path.join(DATA, name)
    if not os.path.exists(path):
        return default
    with open(path, encoding="utf-8") as f:
        return json.load(f)


def now():
    return time.strftime("%Y-%m-%d %H:%M:%S", time.gmtime())


def as_int(value, default=None):
    try:
        return int(value)
    except (TypeError, ValueError):
        return default


def page_of(items, body):
    page = max(as_int(body.get("page"), 1) or 1, 1)
    count = as_int(body.get("item_count"), 0) or len(items) or 1
    start = (page - 1) * count
    chunk = items[start:start + count]
    return chunk, start + count < len(items)


def ok(data):
    return 200, {"code": 200, "message": "Success", "cause": "", "data": data}


IMAGE_KEYS = {"font_url", "sample_image", "thumbnail_img", "compressed_img", "original_img", "image", "webp_original_img"}


def absolute_images(obj, base):
    """Image paths in the data files are relative to data/files/; answers carry them as full
    URLs of this server (the app loads a relative path from its own assets)."""
    if isinstance(obj, dict):
        return {k: (base + v if k in IMAGE_KEYS and isinstance(v, str) and v and "://" not in v
                    and not v.startswith("/") else absolute_images(v, base)) for k, v in obj.items()}
    if isinstance(obj, list):
        return [absolute_images(v, base) for v in obj]
    return obj


class Handler(BaseHTTPRequestHandler):
    server_version = "CatalogServerStandIn/1.0"

    def send_json(self, status, obj, absolute=True):
        host = self.headers.get("Host") or "%s:%d" % self.server.server_address[:2]
        if absolute:
            obj = absolute_images(obj, "http://%s/files/" % host)
        self.send_body(status, json.dumps(obj).encode("utf-8"), "application/json; charset=utf-8")

    def send_body(self, status, body, content_type):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def authorized(self):
        value = self.headers.get("Authorization", "")
        token = value[len("Bearer "):].strip() if value.startswith("Bearer ") else ""
        with LOCK:
            return token in TOKENS

    def do_GET(self):
        path = unquote(urlparse(self.path).path)
        if path.startswith("/files/"):
            root = os.path.realpath(os.path.join(DATA, "files"))
            name = path[len("/files/"):]
            target = os.path.realpath(os.path.join(root, name))
            if "/" not in name and not os.path.isfile(target):
                # A design's file goes by its bare name: it is looked for in each folder.
                found = [os.path.join(root, d, name) for d in sorted(os.listdir(root))
                         if os.path.isfile(os.path.join(root, d, name))]
                target = os.path.realpath(found[0]) if found else target
            if not target.startswith(root + os.sep) or not os.path.isfile(target):
                return self.send_json(404, {"code": 404, "message": "Not found", "cause": ""})
            with open(target, "rb") as f:
                return self.send_body(200, f.read(), mimetypes.guess_type(target)[0] or "application/octet-stream")
        if path.rstrip("/") == "/api/videos":
            return self.send_json(200, stock_videos(parse_qs(urlparse(self.path).query),
                                                    "http://%s/files/" % self.headers.get("Host", "localhost:8080")))
        if path.rstrip("/") == "/tutorials":
            page = load("tutorials.json", [])
            html = "<html><body><h1>Tutorials</h1><ul>%s</ul></body></html>" % "".join(
                '<li><a href="%s">%s</a></li>' % (t.get("url", ""), t.get("title", "")) for t in page)
            return self.send_body(200, html.encode("utf-8"), "text/html; charset=utf-8")
        page = os.path.join(DATA, os.path.basename(path))
        if path.endswith(".html") and path.count("/") == 1 and os.path.isfile(page):
            with open(page, "rb") as f:
                return self.send_body(200, f.read(), "text/html; charset=utf-8")
        self.send_json(404, {"code": 404, "message": "Not found", "cause": ""})

    def do_POST(self):
        path = urlparse(self.path).path.rstrip("/")
        length = as_int(self.headers.get("Content-Length"), 0)
        raw = self.rfile.read(length) if length else b""
        try:
            body = json.loads(raw.decode("utf-8")) if raw.strip() else {}
        except ValueError:
            return self.send_json(400, {"code": 400, "message": "Bad request body", "cause": ""})
        if not isinstance(body, dict):
            body = {}
        if path == "/api/session":
            token = uuid.uuid4().hex
            with LOCK:
                TOKENS.add(token)
            return self.send_json(200, {"code": 200, "message": "Success", "cause": "",
                                        "response": {"session_token": token}})
        route = ROUTES.get(path)
        if route is None:
            return self.send_json(404, {"code": 404, "message": "Not found", "cause": ""})
        if path != "/api/catalogs/public" and not self.authorized():
            # As the app expects of a 401: a fresh session token comes in "cause", which the app
            # stores before it asks again (an unknown token after a restart then recovers).
            token = uuid.uuid4().hex
            with LOCK:
                TOKENS.add(token)
            return self.send_json(401, {"code": 401, "message": "Session expired", "cause": token})
        status, obj = route(body)
        if path == "/api/catalog/items":
            # Catalog images are opened by the app as they come (a web address to download and
            # crop), so their paths under data/files/ go out as addresses on this server.
            base = "http://%s/files/" % self.headers.get("Host", "localhost:8080")
            for item in obj.get("data", {}).get("result", []):
                for key in ("webp_thumbnail_img", "compressed_img", "original_img", "video_file"):
                    value = item.get(key)
                    if value and "://" not in value:
                        item[key] = base + value
        # A template's design keeps its file names relative: the editor puts the server's file
        # address in front of each itself.
        self.send_json(status, obj, absolute=path != "/api/templates/json")

    def log_message(self, fmt, *args):
        sys.stderr.write("%s %s\n" % (self.log_date_time_string(), fmt % args))


def stock_videos(query, base):
    """Stock videos from data/stock_videos.json whose tags hold each word of q; each file is
    offered in the four sizes, with its still picture."""
    words = (query.get("q") or [""])[0].lower().split()
    hits = [h for h in load("stock_videos.json", []) if all(w in h.get("tags", "").lower() for w in words)]
    page, count = as_int((query.get("page") or [1])[0], 1), as_int((query.get("per_page") or [20])[0], 20)
    out = []
    for h in hits[(page - 1) * count:page * count]:
        size = {"url": base + h["file"], "width": h["width"], "height": h["height"],
                "size": os.path.getsize(os.path.join(DATA, "files", h["file"])), "thumbnail": base + h["thumbnail"]}
        out.append(dict({k: v for k, v in h.items() if k not in ("file", "width", "height", "thumbnail")},
                        type="film", pageURL="", picture_id="", userImageURL="",
                        videos={k: size for k in ("large", "medium", "small", "tiny")}))
    return {"total": len(hits), "totalHits": len(hits), "hits": out}


def catalogs(body):
    sub = str(as_int(body.get("sub_category_id"), 0))
    items = load("catalogs.json", {}).get(sub, [])
    featured = [t for t in all_templates() if t.get("is_featured") == 1] if items else []
    cid = as_int(body.get("catalog_id"), 0)
    # With a catalog, the paged result holds that catalog's templates (a collection's "see all").
    listed = [t for t in all_templates() if t["catalog_id"] == cid] if cid else featured
    chunk, more = page_of(listed, body)
    return ok({"catalog_list": items, "json_list": featured, "result": chunk, "is_next_page": more,
               "total_record": len(listed), "last_sync_time": now()})


def catalog_items(body):
    cid = str(as_int(body.get("catalog_id"), 0))
    items = load("catalog_items.json", {}).get(cid, [])
    chunk, more = page_of(items, body)
    return ok({"result": chunk, "is_next_page": more, "total_record": len(items), "last_sync_time": now()})


def all_templates():
    out = []
    for cid, items in load("templates.json", {}).items():
        for t in items:
            out.append(dict(t, catalog_id=as_int(cid, 0)))
    return out


def templates(body):
    cid = as_int(body.get("catalog_id"), 0)
    if cid:
        items = [t for t in all_templates() if t["catalog_id"] == cid]
    else:
        items = [t for t in all_templates() if t.get("is_featured") == 1]
    chunk, more = page_of(items, body)
    return ok({"result": chunk, "is_next_page": more, "total_record": len(items), "last_sync_time": now()})


def search(body):
    word = str(body.get("search_category") or "").strip().lower()
    items = [t for t in all_templates()
             if word and (word in str(t.get("name", "")).lower()
                          or any(word in str(tag).lower() for tag in t.get("tags", [])))]
    chunk, more = page_of(items, body)
    return ok({"result": chunk, "is_next_page": more, "total_record": len(items), "last_sync_time": now()})


def tags(body):
    chunk, more = page_of(load("tags.json", []), body)
    return ok({"result": chunk, "is_next_page": more})


def catalog_ids(body):
    """Of the catalog ids that the app sent, those that the server no longer has."""
    sub = str(as_int(body.get("sub_category_id"), 0))
    known = {c.get("catalog_id") for c in load("catalogs.json", {}).get(sub, [])}
    sent = [as_int(i) for i in (body.get("catalog_id_list") or [])]
    return ok({"id_list": [i for i in sent if i is not None and i not in known], "last_sync_time": now()})


def template_ids(body):
    """Of the template ids that the app sent, those that the server no longer has."""
    known = {t.get("json_id") for t in all_templates()}
    sent = [as_int(i) for i in (body.get("json_id_list") or [])]
    return ok({"id_list": [i for i in sent if i is not None and i not in known], "last_sync_time": now()})


def template_json(body):
    """The design JSON of one template (FlyerTemplate), for the editor's template screen: the file
    data/designs/<json_id>.json when there is one, else the template's own entry with empty
    layers (its background_image as the background); file names go out bare (GET /files/<name>)."""
    jid = as_int(body.get("json_id"), 0)
    design = load(os.path.join("designs", "%d.json" % jid), None)
    if design is None:
        match = [t for t in all_templates() if t.get("json_id") == jid]
        if not match:
            return 404, {"code": 404, "message": "Template not found", "cause": ""}
        t = match[0]
        design = dict((k, v) for k, v in t.items() if k not in ("tags", "catalog_id", "background_image"))
        # The app saves each file under its bare name and reads it back by the name given here.
        design["sample_image"] = os.path.basename(t.get("sample_image", ""))
        design.setdefault("background_json", {"background_image": os.path.basename(t.get("background_image", "")),
                                              "background_color": ""})
        for key in ("text_json", "sticker_json", "image_sticker_json",
                    "frame_image_sticker_json", "frame_video_sticker_json"):
            design.setdefault(key, [])
    return ok(design)


def shapes(body):
    """The shapes of the shape crop screens: the items of every catalog of the sub category."""
    sub = str(as_int(body.get("sub_category_id"), 0))
    items = [item for c in load("catalogs.json", {}).get(sub, [])
             for item in load("catalog_items.json", {}).get(str(c.get("catalog_id")), [])]
    chunk, more = page_of(items, body)
    return ok({"result": chunk, "is_next_page": more, "total_record": len(items), "last_sync_time": now()})


def font_families(body):
    word = str(body.get("search_category") or "").strip().lower()
    return ok({"font_family": [f for f in load("fonts.json", []) if word in str(f.get("name", "")).lower()]})


def font_family(body):
    for family in load("fonts.json", []):
        if family.get("catalog_id") == as_int(body.get("catalog_id")):
            return ok(family)
    return 404, {"code": 404, "message": "Not found", "cause": ""}


ROUTES = {
    "/api/fonts/list": font_families,
    "/api/fonts/detail": font_family,
    "/api/shapes/list": shapes,
    "/api/templates/json": template_json,
    "/api/catalogs": catalogs,
    "/api/catalogs/public": catalogs,
    "/api/catalog/items": catalog_items,
    "/api/templates": templates,
    "/api/templates/search": search,
    "/api/tags": tags,
    "/api/catalog/ids": catalog_ids,
    "/api/templates/ids": template_ids,
}


def main():
    global DATA
    parser = argparse.ArgumentParser(description="Stand-in for the app's catalog server.")
    parser.add_argument("--host", default="127.0.0.1")
    parser.add_argument("--port", type=int, default=8080)
    parser.add_argument("--data", default=DATA)
    args = parser.parse_args()
    DATA = os.path.abspath(args.data)
    server = ThreadingHTTPServer((args.host, args.port), Handler)
    sys.stderr.write("catalog server stand-in on http://%s:%d/ (data: %s)\n" % (args.host, args.port, DATA))
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
